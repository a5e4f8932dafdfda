/*
 * Declares a marker annotation with no members, kept in class files by default.
 */
package com.fenbeza.ui;

public @interface ActionFlag {
}
