package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player. UnitySendMessage is where the engine hands a message to
 * a game object; here each message is logged and kept, so a run can see what the game received.
 */
public class UnityPlayer {

	/** Every message handed to the game, as "object/method/message", oldest first. */
	public static final List<String> received = new ArrayList<String>();

	/**
	 * Native in Unity; this delivers nothing.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		String entry = gameObject + "/" + method + "/" + message;
		Log.i("UnityPlayer", "UnitySendMessage " + entry);
		received.add(entry);
	}
}
