/*
 * Empty public class in the sound package that declares no members.
 */
package com.game.sound;

public class AudioHelper {
}
