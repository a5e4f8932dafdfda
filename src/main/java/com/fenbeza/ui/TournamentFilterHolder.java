/*
 * FilterHolder fixed to LabelEntry sources, adding nothing beyond the constructor.
 */
package com.fenbeza.ui;

public final class TournamentFilterHolder extends FilterHolder<LabelEntry>{

  public TournamentFilterHolder(LabelEntry tourEntry){
    super(tourEntry);
  }
}
