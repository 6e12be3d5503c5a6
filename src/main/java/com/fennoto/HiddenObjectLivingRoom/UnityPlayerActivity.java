/*
 * Exposes UnityPlayerNativeActivity under another name with no added behaviour.
 */
package com.fennoto.HiddenObjectLivingRoom;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
