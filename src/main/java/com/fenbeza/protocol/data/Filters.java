/*
 * Maps each wire code from 0x00 to 0x0e to a kind of lobby filter and to the three things the
 * protocol does with it. Each kind reads its item from a ProtocolReader, writes it to a
 * ProtocolWriter, and stores it in the matching filter slot of the screen's session. Every
 * constant overrides all three methods, leaving the wire format to EntityCodec and casting the
 * LobbyItem to the concrete type its slot holds. Apart from MPS, constants come in pairs that
 * differ only in the boolean passed to the EntityCodec read, and within a pair the write and apply
 * are identical. fromValue turns a received code back into its constant through a parallel table
 * built at class load.
 */
package com.fenbeza.protocol.data;

import com.fenbeza.ui.Countdown;
import com.fenbeza.ui.DefaultSettings;
import com.fenbeza.ui.EntityCodec;
import com.fenbeza.ui.IntArrays;
import com.fenbeza.ui.LobbyFilter;
import com.fenbeza.ui.LobbyItem;
import com.fenbeza.ui.Settings2;
import com.fenbeza.ui.Profile;
import com.fenbeza.ui.ProtocolReader;
import com.fenbeza.ui.ProtocolWriter;
import com.fenbeza.ui.Ranking;
import com.fenbeza.ui.Reward;
import com.fenbeza.ui.ScreenEngine;
import com.fenbeza.ui.TableOptions2;

public enum Filters {
  /**
   * This ring pair reads with readEntity and stores a Profile in ringFilters. The Q_ ring pair
   * further down stores a Ranking in the same ringFilters slot.
   */
  PM_RING(0x00) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readEntity(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeEntity(writer, (Profile) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      // An item of any other type makes this cast throw ClassCastException, so the item must be of
      // the type this constant's read produces.
      screen.session.ringFilters.setFilter((Profile) item);
    }
  },
  RM_RING(0x01) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readEntity(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeEntity(writer, (Profile) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.ringFilters.setFilter((Profile) item);
    }
  },
  /**
   * This pair reads with readExtended and stores a TableOptions2 in sngFilters, which the Q_ SNG
   * pair also fills, with a LobbyFilter.
   */
  PM_SNG(0x02) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readExtended(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeExtended(writer, (TableOptions2) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.sngFilters.setFilter((TableOptions2) item);
    }
  },
  RM_SNG(0x03) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readExtended(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeExtended(writer, (TableOptions2) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.sngFilters.setFilter((TableOptions2) item);
    }
  },
  /**
   * Both MTT reads pass false as the last readGroup argument. MPS uses the same reader with true.
   */
  PM_MTT(0x04) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readGroup(reader, true, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeGroup(writer, (Settings2) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.mttFilters.setFilter((Settings2) item);
    }
  },
  RM_MTT(0x05) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readGroup(reader, false, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeGroup(writer, (Settings2) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.mttFilters.setFilter((Settings2) item);
    }
  },
  MPS(0x06) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      // MPS reads through readGroup but writes through writeDefaults and stores a DefaultSettings.
      // The item this read returns must therefore be a DefaultSettings to pass apply's cast.
      return EntityCodec.readGroup(reader, false, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeDefaults(writer, (DefaultSettings) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.mpsFilters.setFilter((DefaultSettings) item);
    }
  },
  Q_PM_RING(0x07) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readTyped(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeTyped(writer, (Ranking) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.ringFilters.setFilter((Ranking) item);
    }
  },
  Q_RM_RING(0x08) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readTyped(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeTyped(writer, (Ranking) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.ringFilters.setFilter((Ranking) item);
    }
  },
  Q_PM_SNG(0x09) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readItem(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeItem(writer, (LobbyFilter) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.sngFilters.setFilter((LobbyFilter) item);
    }
  },
  Q_RM_SNG(0x0a) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readItem(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeItem(writer, (LobbyFilter) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.sngFilters.setFilter((LobbyFilter) item);
    }
  },
  /**
   * This pair reads with readRange and stores a Reward in nextFilters.
   */
  Q_PM_NEXT(0x0b) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readRange(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeRange(writer, (Reward) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.nextFilters.setFilter((Reward) item);
    }
  },
  Q_RM_NEXT(0x0c) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readRange(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeRange(writer, (Reward) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.nextFilters.setFilter((Reward) item);
    }
  },
  /**
   * This pair reads with readLevel and stores a Countdown in spinFilters.
   */
  Q_PM_SPIN(0x0d) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readLevel(reader, true);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeLevel(writer, (Countdown) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.spinFilters.setFilter((Countdown) item);
    }
  },
  Q_RM_SPIN(0x0e) {
    @Override
    public final LobbyItem read(ProtocolReader reader) {
      return EntityCodec.readLevel(reader, false);
    }

    @Override
    public final void write(ProtocolWriter writer, LobbyItem item) {
      EntityCodec.writeLevel(writer, (Countdown) item);
    }

    @Override
    public final void apply(ScreenEngine screen, LobbyItem item) {
      screen.session.spinFilters.setFilter((Countdown) item);
    }
  };

  /**
   * value is the code used on the wire. The codes currently equal declaration order, but lookups
   * go by value rather than ordinal. Reordering the constants therefore keeps the wire mapping as
   * long as each value stays the same.
   */
  public int value;
  /**
   * Static fields initialize in textual order after the constants, so this field must stay above
   * the static block that reads it.
   */
  private static Filters[] ALL_FILTERS = Filters.values();
  private static int[] VALUE_CODES;

  static {
    // VALUE_CODES[i] holds the code of ALL_FILTERS[i], which keeps the two arrays parallel. For
    // example, index 6 holds 0x06 for MPS.
    VALUE_CODES = new int[ALL_FILTERS.length];

    for (int index = 0; index < VALUE_CODES.length; ++index) {
      VALUE_CODES[index] = ALL_FILTERS[index].value;
    }
  }

  Filters(int value) {
    this.value = value;
  }

  /**
   * The read returns the item decoded in this kind's format, and its concrete type is the one that
   * apply and write cast to.
   */
  public abstract LobbyItem read(ProtocolReader reader);

  /**
   * Each constant routes the item to one session filter slot after casting it.
   */
  public abstract void apply(ScreenEngine screen, LobbyItem item);

  /**
   * Same as {@link #apply}: the filter screens and the filters reply store their item this way.
   */
  public final void addTo(ScreenEngine screen, LobbyItem item) {
    apply(screen, item);
  }

  /**
   * Within each pair, the write ignores the read flag and encodes the item the same way.
   */
  public abstract void write(ProtocolWriter writer, LobbyItem item);

  public static Filters fromValue(int value) {
    // The code's position in VALUE_CODES selects the constant. For example, 0x0b is at index 11,
    // which gives Q_PM_NEXT.
    return ALL_FILTERS[IntArrays.indexOf(VALUE_CODES, value)];
  }
}
