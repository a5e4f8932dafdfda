package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class InDialogPacket extends Packet {
    public final Tournament2 form;

    public InDialogPacket(byte[] bArr) throws Throwable {
        super((byte) 74, bArr);
        Intrinsics.checkNotNullParameter(bArr, "packet");
        boolean readBoolean = this.data.readBoolean();
        long readLong = this.data.readLong();
        if (readBoolean) {
            TournamentBuilder b = Tournament2.builder();
            b.setId(readLong).setName(this.data.readString()).setState(this.data.readString());
            boolean readBoolean2 = this.data.readBoolean();
            b.setKind(this.data.readByte());
            if (readBoolean2) {
                b.setTypeTwo();
                SpinInfoBuilder b2 = SpinInfo.builder();
                b2.setBuyin(this.data.readLong()).setTableCapacity(this.data.readInt()).setTourCapacity(this.data.readInt()).setRegisteredPlayersCount(this.data.readInt());
                if (this.data.readBoolean()) {
                    long currentTimeMillis = System.currentTimeMillis() + this.data.readInt() * 1000L;
                    int readInt = this.data.readInt();
                    String[] tickets = new String[readInt];
                    for (int i = 0; i < readInt; i++) {
                        tickets[i] = this.data.readBoolean() ? this.data.readString() : "@ticket";
                    }
                    String readString = this.data.readBoolean() ? this.data.readString() : "@ticket";
                    Intrinsics.checkNotNull(readString, "reader.readString()");
                    b2.setRunningInfo(new RunningInfo(currentTimeMillis, tickets, readString, this.data.readString(), this.data.readInt(), this.data.readInt()));
                }
                b.setRegistered(this.data.readBoolean());
                if (b.isRegistered()) {
                    b.setRegisteredOptions(readOptions(true));
                }
                b2.setWatcherTableId(this.data.readLong());
                b.setSpin(b2.build());
                Tournament2 build = b.build();
                Intrinsics.checkNotNull(build, "b.build()");
                this.form = build;
            } else {
                if (this.data.readBoolean()) {
                    b.setTypeZero();
                } else {
                    b.setTypeOne();
                }
                if (b.isTypeOne()) {
                    b.setMttStartTime(this.data.readLong(), this.data.readLong());
                }
                b.setRegistered(this.data.readBoolean());
                if (b.isRegistered()) {
                    b.setRegisteredOptions(readOptions(false));
                } else {
                    ActionInfo registrationOptions;
                    if (this.data.readBoolean()) {
                        boolean readBoolean3 = this.data.readBoolean();
                        registrationOptions = new ActionInfo(true, readBoolean3, false);
                    } else {
                        boolean readBoolean3 = this.data.readBoolean();
                        registrationOptions = new ActionInfo(false, false, readBoolean3);
                    }
                    b.setActionsOptions(registrationOptions);
                }
                Tournament2 build2 = b.build();
                Intrinsics.checkNotNull(build2, "b.build()");
                this.form = build2;
                int tabCount = this.data.readInt();
                for (int i = 0; i < tabCount; i++) {
                    EntryList tab = new EntryList(this.data.readString());
                    int blockCount = this.data.readInt();
                    for (int j = 0; j < blockCount; j++) {
                        int blockId = this.data.readInt();
                        boolean blockFlag = this.data.readBoolean();
                        Block block;
                        switch (this.data.readByte()) {
                            case 1: {
                                TextBlock textBlock = new TextBlock(blockId, blockFlag);
                                textBlock.setText(this.data.readString());
                                block = textBlock;
                                break;
                            }
                            case 2: {
                                ListBlock listBlock = new ListBlock(blockId, blockFlag);
                                readInputFields(listBlock);
                                block = listBlock;
                                break;
                            }
                            case 3: {
                                LabelListBlock labelListBlock = new LabelListBlock(blockId, blockFlag);
                                readInputFields(labelListBlock);
                                block = labelListBlock;
                                break;
                            }
                            case 4: {
                                ValueListBlock valueListBlock = new ValueListBlock(blockId, blockFlag);
                                readInputFields(valueListBlock);
                                block = valueListBlock;
                                break;
                            }
                            default:
                                throw new IllegalArgumentException("invalid tab");
                        }
                        tab.addEntry(block);
                    }
                    this.form.addTab(tab);
                }
            }
        } else {
            this.form = new Tournament2();
        }
    }

    private final TimerState readOptions(boolean z) {
        boolean readBoolean = this.data.readBoolean();
        TimerState timerState = new TimerState(readBoolean, z || this.data.readBoolean(), this.data.readLong(), this.data.readInt());
        if (z) {
            this.data.readString();
            this.data.readInt();
        }
        return timerState;
    }

    private final void readInputFields(ListBlock listBlock) throws Throwable {
        int i = 0;
        int readInt = this.data.readInt();
        for (int i2 = 0; i2 < readInt; i2++) {
            listBlock.addItem(StyledText.builder().setText(this.data.readString()).setStyle(this.data.readByte()).setScale((float) this.data.readInt()).build());
        }
        int readInt2 = this.data.readInt();
        while (i < readInt2) {
            boolean readBoolean = this.data.readBoolean();
            CharSequence[] charSequenceArr = new CharSequence[listBlock.getItemCount()];
            int length = charSequenceArr.length;
            int i3 = 0;
            while (i3 < length) {
                charSequenceArr[i3] = this.data.readString();
                i3++;
            }
            listBlock.addEntry(new Entry(charSequenceArr, readBoolean));
            switch (listBlock.getType()) {
                case 2:
                    break;
                case 3:
                    LabelListBlock labelListBlock = (LabelListBlock) listBlock;
                    if (this.data.readBoolean()) {
                        labelListBlock.setItem(i, this.data.readRange(), this.data.readString());
                        break;
                    }
                    break;
                case 4:
                    long readLong = this.data.readLong();
                    ((ValueListBlock) listBlock).setItemTime(i, readLong);
                    break;
                default:
                    throw new IllegalArgumentException("invalid input " + listBlock.getType());
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
