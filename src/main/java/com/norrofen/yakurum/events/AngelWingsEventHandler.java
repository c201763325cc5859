/*
 * Declares a class with no members.
 */
package com.norrofen.yakurum.events;

public class AngelWingsEventHandler {
}
