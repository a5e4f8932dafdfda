/*
 * Immutable value pairing five integer measurements with the TableSize they apply to, compared and
 * hashed by all six fields.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarViewMetrics {
	public final int avatars;
	public final int icons;
	public final int note;
	public final int diameter;
	public final int stroke;

	public final TableSize size;

	public AvatarViewMetrics(int i, int i2, int i3, int i4, int i5, TableSize tableSize) {
		// Throws through Kotlin's Intrinsics if tableSize is null, so size is non-null on every
		// constructed instance.
		Intrinsics.checkParameterIsNotNull(tableSize, "size");
		this.avatars = i;
		this.icons = i2;
		this.note = i3;
		this.diameter = i4;
		this.stroke = i5;
		this.size = tableSize;
	}

	@Override
	public final boolean equals(Object obj) {
		// The same reference returns true at once. Otherwise each int is compared in declaration
		// order, the first mismatch ends in false, and size is compared last with a null-tolerant
		// equality check.
		if (this != obj) {
			boolean z;
			if (obj instanceof AvatarViewMetrics) {
				AvatarViewMetrics avatarViewMetrics = (AvatarViewMetrics) obj;
				if (this.avatars == avatarViewMetrics.avatars) {
					z = true;
				} else {
					z = false;
				}
				if (z) {
					if (this.icons == avatarViewMetrics.icons) {
						z = true;
					} else {
						z = false;
					}
					if (z) {
						if (this.note == avatarViewMetrics.note) {
							z = true;
						} else {
							z = false;
						}
						if (z) {
							if (this.diameter == avatarViewMetrics.diameter) {
								z = true;
							} else {
								z = false;
							}
							if (z) {
								if (this.stroke == avatarViewMetrics.stroke) {
									z = true;
								} else {
									z = false;
								}
								if (z && Intrinsics.areEqual(this.size, avatarViewMetrics.size)) {
									return true;
								}
							}
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Standard 31-multiplier chain that wraps silently on int overflow. For example, avatars 1
		// with the other four ints 0 gives 31^5 = 28629151 plus size's hash. The null branch
		// yields 0, but the constructor's check keeps size non-null.
		return (((((((((this.avatars * 31) + this.icons) * 31) + this.note) * 31) + this.diameter) * 31) + this.stroke) * 31) + (this.size != null ? this.size.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "AvatarViewMetrics(avatars=" + this.avatars + ", icons=" + this.icons + ", note=" + this.note + ", diameter=" + this.diameter + ", stroke=" + this.stroke + ", size=" + this.size + ")";
	}
}
