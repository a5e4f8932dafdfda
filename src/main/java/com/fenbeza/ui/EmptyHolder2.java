/*
 * An empty final class with no members; Java adds a public no-argument constructor.
 */
package com.fenbeza.ui;

public final class EmptyHolder2 {
}
