/*
 * Wraps SharedPreferences with a single editor obtained once in the constructor. Outside a batch,
 * each setter or remove commits at once. Between startBatch and endBatch, changes collect in the
 * editor and are committed together when endBatch is called.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

final public class PreferenceStore
{
	public final SharedPreferences.Editor editor;
	private final String prefsName;

	private final SharedPreferences prefs;
	private boolean batching;

	@SuppressLint({ "CommitPrefEdits" })
	public PreferenceStore(String prefsName, SharedPreferences prefs)
	{
		this.prefs = prefs;
		this.prefsName = prefsName;
		this.editor = this.prefs.edit();
	}

	@Override
	public final String toString()
	{
		return super.toString();
	}

	/**
	 * Calling startBatch again during a batch first commits the changes collected so far.
	 */
	public final void startBatch()
	{
		if (this.batching)
			this.editor.commit();

		this.batching = true;
	}

	public final void endBatch()
	{
		if (this.batching)
			this.editor.commit();

		this.batching = false;
	}

	private void commitIfIdle()
	{
		if (!this.batching)
			this.editor.commit();
	}

	public final void remove(String key)
	{
		this.editor.remove(key);
		this.commitIfIdle();
	}

	public final void setString(String key, String value)
	{
		// Passing a null value removes the key instead of storing null.
		if (value == null)
		{
			this.editor.remove(key);
		}
		else
		{
			this.editor.putString(key, value);
		}

		this.commitIfIdle();
	}

	public final void setInt(String key, int value)
	{
		this.editor.putInt(key, value);
		this.commitIfIdle();
	}

	public final void setBoolean(String key, boolean value)
	{
		this.editor.putBoolean(key, value);
		this.commitIfIdle();
	}

	public final String getString(String key)
	{
		return this.prefs.getString(key, null);
	}

	public final String getStringOrDefault(String key, String defaultValue)
	{
		return this.prefs.getString(key, defaultValue);
	}

	public final int getInt(String key, int defaultValue)
	{
		return this.prefs.getInt(key, defaultValue);
	}

	public final boolean getBoolean(String key, boolean defaultValue)
	{
		return this.prefs.getBoolean(key, defaultValue);
	}
}
