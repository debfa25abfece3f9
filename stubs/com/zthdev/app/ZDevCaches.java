/*
 * Stand-in for the zthdev framework (not served by any registry): a named disk cache of Serializable
 * objects under the app's cache folder; get() reads it, close() writes the changes back.
 */
package com.zthdev.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class ZDevCaches {
	private final File file;
	private final HashMap<String, Serializable> entries;

	private ZDevCaches(File file, HashMap<String, Serializable> entries) {
		this.file = file;
		this.entries = entries;
	}

	@SuppressWarnings("unchecked")
	public static ZDevCaches get(Context context, String name) {
		File file = new File(context.getCacheDir(), name);
		HashMap<String, Serializable> entries = new HashMap<String, Serializable>();
		if (file.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				entries = (HashMap<String, Serializable>) in.readObject();
			} catch (IOException | ClassNotFoundException e) {
				Log.w("ZDevCaches", "unreadable cache " + file + ", starting empty", e);
			}
		}
		return new ZDevCaches(file, entries);
	}

	public Object getObject(String key) {
		return entries.get(key);
	}

	public void put(String key, Serializable value) {
		entries.put(key, value);
	}

	public void remove(String key) {
		entries.remove(key);
	}

	public void close() {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(entries);
		} catch (IOException e) {
			Log.w("ZDevCaches", "could not write " + file, e);
		}
	}
}
