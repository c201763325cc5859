/*
 * Interface pairing a setter and getter for one boolean drowning flag.
 */
package com.norrofen.yakurum.utils.accessors;

public interface YakurumWaterConversionAccessor
{
    void yakurum$setDrowning(boolean drowning);
    boolean yakurum$isDrowning();
}
