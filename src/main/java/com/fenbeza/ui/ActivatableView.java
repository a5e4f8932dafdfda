package com.fenbeza.ui;

/**
 * Implemented by views that change their look when marked as active or not.
 */
public interface ActivatableView {

	/**
	 * Set the activation status of the view.
	 * 
	 * @param active true if active; false if not.
	 */
	void setActive(final boolean active);
}
