/*
 * Single-method interface that produces a CardDrawer for a given size value.
 */
package com.fenbeza.ui;

public interface CardDrawerFactory
{
  CardDrawer createCardDrawer(int size);
}
