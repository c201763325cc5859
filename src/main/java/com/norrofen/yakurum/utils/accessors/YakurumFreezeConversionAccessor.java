/*
 * Interface pairing a setter and getter for one boolean freezing flag.
 */
package com.norrofen.yakurum.utils.accessors;

public interface YakurumFreezeConversionAccessor
{
    void yakurum$setFreezing(boolean freezing);
    boolean yakurum$isFreezing();
}
