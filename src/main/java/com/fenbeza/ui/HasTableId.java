/*
 * Implemented by types that can report the table they belong to.
 */
package com.fenbeza.ui;

public interface HasTableId {
   TableId getTableId();
}
