/*
 * Empty final class with no members, so only its name and presence carry meaning.
 */
package com.lanvaria.ionicapp410897;

public final class PodiumApp_ComponentTreeDeps {
}
