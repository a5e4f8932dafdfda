/*
 * Callback that receives the chosen AnimationWrapper once a selection is made.
 */
package com.fenbeza.ui;

interface DoneCallback
{
	void onSelected(AnimationWrapper action);
}
