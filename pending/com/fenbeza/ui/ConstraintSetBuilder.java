/*
 * Holds constraint specs keyed by view id, fills them from styled attributes and pushes them onto
 * the children of a ConstraintLayout. loadAttributes reads one TypedArray into one ConstraintSpec.
 * It turns each styleable index into a case code through the static attributeCodes table, and
 * callers store the filled specs in constraintSets. applyToLayout walks the layout's children and
 * copies each matching spec into the child's layout params, visibility and transform properties.
 * It then adds Guideline views for guideline specs whose ids matched no child. The static table is
 * built at class load, so it is ready before the first loadAttributes call.
 */
package com.fenbeza.ui;

import android.content.res.TypedArray;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbeza.platform.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintSetBuilder {
    /**
     * Indexed by the visibility attribute's integer value, so 0, 1 and 2 become 0, 4 and 8 before
     * applyToLayout passes them to View.setVisibility.
     */
    private static final int[] visibilityValues = new int[]{0, 4, 8};
    // maps styleable attribute indexes to the codes handled in loadAttributes
    private static SparseIntArray attributeCodes;
    /**
     * Specs keyed by view id. applyToLayout only reads this map, so callers must fill it before
     * applying. A single spec serves every child that carries its id.
     */
    public HashMap<Integer, ConstraintSpec> constraintSets = new HashMap();

    public ConstraintSetBuilder() {
    }

    /**
     * Children whose id has no spec are left untouched. Specs are never removed from
     * constraintSets here, so calling this again reapplies the same values.
     */
    public final void applyToLayout(ConstraintLayout layout) {
        int childCount = layout.getChildCount();
        // Copy of every spec id. Each id matched by a child is removed, so after the loop only
        // specs with no child remain, and those are checked as guidelines.
        HashSet missingIds = new HashSet(this.constraintSets.keySet());

        for (int j = 0; j < childCount; ++j) {
            View child = layout.getChildAt(j);
            int id = child.getId();
            // If two children share an id, both get the spec. Removing an id that is already gone
            // from missingIds does nothing.
            if (this.constraintSets.containsKey(Integer.valueOf(id))) {
                missingIds.remove(Integer.valueOf(id));
                ConstraintSpec spec = (ConstraintSpec)this.constraintSets.get(Integer.valueOf(id));
                // The cast requires every matched child to carry ConstraintParams. Any other
                // layout params type throws ClassCastException.
                ConstraintParams params = (ConstraintParams) child.getLayoutParams();
                spec.applyTo(params);
                // The edited params are set back on the child so that the change takes effect and
                // a new layout is requested.
                child.setLayoutParams(params);
                child.setVisibility(spec.visibility);
                // Transform properties are copied only on API 17 and up. On older devices only the
                // params and the visibility change.
                if(Build.VERSION.SDK_INT >= 17) {
                    child.setAlpha(spec.alpha);
                    child.setRotationX(spec.rotationX);
                    child.setRotationY(spec.rotationY);
                    child.setScaleX(spec.scaleX);
                    child.setScaleY(spec.scaleY);
                    child.setPivotX(spec.transformPivotX);
                    child.setPivotY(spec.transformPivotY);
                    child.setTranslationX(spec.translationX);
                    child.setTranslationY(spec.translationY);
                    // translationZ and elevation need API 21. Elevation is written only when
                    // applyElevation is set, which loadAttributes does when it reads an elevation
                    // attribute, so other views keep their own elevation.
                    if(Build.VERSION.SDK_INT >= 21) {
                        child.setTranslationZ(spec.translationZ);
                        if(spec.applyElevation) {
                            child.setElevation(spec.elevation);
                        }
                    }
                }
            }
        }

        // constraints without a matching child get a new Guideline if they describe one
        Iterator iterator = missingIds.iterator();

        // HashSet order is unspecified, so guidelines are added in no fixed order. Leftover specs
        // that are not guidelines are skipped.
        while (iterator.hasNext()) {
            Integer guideId = (Integer) iterator.next();
            ConstraintSpec spec = (ConstraintSpec) this.constraintSets.get(guideId);
            if (spec.isGuideline) {
                Guideline guideline = new Guideline(layout.getContext());
                guideline.setId(guideId.intValue());
                // The params returned by ConstraintLayout.a() are filled by spec.applyTo before
                // the Guideline is added, so the new view gets the spec's constraints under the id
                // the spec was stored with.
                ConstraintParams params = ConstraintLayout.a();
                spec.applyTo(params);
                layout.addView(guideline, params);
            }
        }
    }

    /**
     * Reads an attribute that may be either a reference or a plain integer. getResourceId gives
     * the reference id, or defaultValue when the value is not a reference. Only when that result
     * is -1 is the value read again with getInt, which also falls back to -1. Example: with
     * default -1 and an integer value of 0, getResourceId gives -1 and getInt then gives 0. With
     * any default other than -1 and a value that is not a reference, the default comes back
     * unchanged.
     */
    private static int getReferenceOrInt(TypedArray array, int index, int defaultValue) {
        int referenceId = array.getResourceId(index, defaultValue);
        return  referenceId == -1 ? array.getInt(index, -1) : referenceId;
    }

    /**
     * Overwrites only the spec fields whose attributes are present in array. Every read passes the
     * current field as its default, so a value that can't be read keeps the spec's earlier
     * setting. Calling this more than once layers the arrays, and the later array wins.
     */
    public static void loadAttributes(ConstraintSpec spec, TypedArray array) {
        int count = array.getIndexCount();

        // getIndexCount and getIndex walk only the attributes actually set, not every entry of the
        // styleable.
        for (int i = 0; i < count; ++i) {
            int index = array.getIndex(i);
            // attributeCodes.get returns 0 for an index with no entry. There is no case 0, so such
            // an index goes to the default branch and spec is not touched.
            switch (attributeCodes.get(index)) {
                // All constraint targets go through getReferenceOrInt, so a target may be given
                // either as a view id reference or as an integer.
                case 1:
                    spec.baselineToBaseline = getReferenceOrInt(array, index, spec.baselineToBaseline);
                    break;
                // Margins use getDimensionPixelSize, which rounds to whole pixels and turns any
                // nonzero size below one pixel into one pixel.
                case 2:
                    spec.bottomMargin = array.getDimensionPixelSize(index, spec.bottomMargin);
                    break;
                case 3:
                    spec.bottomToBottom = getReferenceOrInt(array, index, spec.bottomToBottom);
                    break;
                case 4:
                    spec.bottomToTop = getReferenceOrInt(array, index, spec.bottomToTop);
                    break;
                case 5:
                    // Unlike the other cases, no default is passed, so any earlier ratio is always
                    // replaced by what getString returns.
                    spec.dimensionRatio = array.getString(index);
                    break;
                case 6:
                    // Editor positions and guideline begin and end use getDimensionPixelOffset,
                    // which truncates instead of rounding.
                    spec.editorAbsoluteX = array.getDimensionPixelOffset(index, spec.editorAbsoluteX);
                    break;
                case 7:
                    spec.editorAbsoluteY = array.getDimensionPixelOffset(index, spec.editorAbsoluteY);
                    break;
                case 8:
                    spec.endMargin = array.getDimensionPixelSize(index, spec.endMargin);
                    break;
                case 9:
                    spec.endToEnd = getReferenceOrInt(array, index, spec.endToEnd);
                    break;
                case 10:
                    spec.endToStart = getReferenceOrInt(array, index, spec.endToStart);
                    break;
                case 11:
                    // The gone margins are read the same way as the ordinary margins, into fields
                    // of their own.
                    spec.goneBottomMargin = array.getDimensionPixelSize(index, spec.goneBottomMargin);
                    break;
                case 12:
                    spec.goneEndMargin = array.getDimensionPixelSize(index, spec.goneEndMargin);
                    break;
                case 13:
                    spec.goneLeftMargin = array.getDimensionPixelSize(index, spec.goneLeftMargin);
                    break;
                case 14:
                    spec.goneRightMargin = array.getDimensionPixelSize(index, spec.goneRightMargin);
                    break;
                case 15:
                    spec.goneStartMargin = array.getDimensionPixelSize(index, spec.goneStartMargin);
                    break;
                case 16:
                    spec.goneTopMargin = array.getDimensionPixelSize(index, spec.goneTopMargin);
                    break;
                case 17:
                    spec.guideBegin = array.getDimensionPixelOffset(index, spec.guideBegin);
                    break;
                case 18:
                    spec.guideEnd = array.getDimensionPixelOffset(index, spec.guideEnd);
                    break;
                case 19:
                    // The guide percent, the biases and the weights are read as raw floats with no
                    // range check, so any value in the XML passes through as written.
                    spec.guidePercent = array.getFloat(index, spec.guidePercent);
                    break;
                case 20:
                    spec.horizontalBias = array.getFloat(index, spec.horizontalBias);
                    break;
                case 21:
                    // getLayoutDimension accepts plain dimensions as well as the match_parent and
                    // wrap_content keywords, which it returns as their layout constants.
                    spec.height = array.getLayoutDimension(index, spec.height);
                    break;
                case 22:
                    // The raw value is stored first and then replaced by visibilityValues at that
                    // index. For example, 2 becomes 8. A value outside 0 to 2 throws
                    // ArrayIndexOutOfBoundsException.
                    spec.visibility = array.getInt(index, spec.visibility);
                    spec.visibility = visibilityValues[spec.visibility];
                    break;
                case 23:
                    spec.width = array.getLayoutDimension(index, spec.width);
                    break;
                case 24:
                    spec.leftMargin = array.getDimensionPixelSize(index, spec.leftMargin);
                    break;
                case 25:
                    spec.leftToLeft = getReferenceOrInt(array, index, spec.leftToLeft);
                    break;
                case 26:
                    spec.leftToRight = getReferenceOrInt(array, index, spec.leftToRight);
                    break;
                case 27:
                    // Orientation is kept as the raw integer, with no mapping.
                    spec.orientation = array.getInt(index, spec.orientation);
                    break;
                case 28:
                    spec.rightMargin = array.getDimensionPixelSize(index, spec.rightMargin);
                    break;
                case 29:
                    spec.rightToLeft = getReferenceOrInt(array, index, spec.rightToLeft);
                    break;
                case 30:
                    spec.rightToRight = getReferenceOrInt(array, index, spec.rightToRight);
                    break;
                case 31:
                    spec.startMargin = array.getDimensionPixelSize(index, spec.startMargin);
                    break;
                case 32:
                    spec.startToEnd = getReferenceOrInt(array, index, spec.startToEnd);
                    break;
                case 33:
                    spec.startToStart = getReferenceOrInt(array, index, spec.startToStart);
                    break;
                case 34:
                    spec.topMargin = array.getDimensionPixelSize(index, spec.topMargin);
                    break;
                case 35:
                    spec.topToBottom = getReferenceOrInt(array, index, spec.topToBottom);
                    break;
                case 36:
                    spec.topToTop = getReferenceOrInt(array, index, spec.topToTop);
                    break;
                case 37:
                    spec.verticalBias = array.getFloat(index, spec.verticalBias);
                    break;
                case 38:
                    // The spec's viewId comes from the android id attribute, read as a resource id
                    // with the current viewId as the fallback.
                    index = array.getResourceId(index, spec.viewId);
                    spec.viewId = index;
                    break;
                case 39:
                    spec.horizontalWeight = array.getFloat(index, spec.horizontalWeight);
                    break;
                case 40:
                    spec.verticalWeight = array.getFloat(index, spec.verticalWeight);
                    break;
                case 41:
                    // Chain styles are stored as raw integers, the same as orientation.
                    spec.horizontalChainStyle = array.getInt(index, spec.horizontalChainStyle);
                    break;
                case 42:
                    spec.verticalChainStyle = array.getInt(index, spec.verticalChainStyle);
                    break;
                case 43:
                    spec.alpha = array.getFloat(index, spec.alpha);
                    break;
                case 44:
                    // The flag is set before the value is read, so even a value that falls back to
                    // the old elevation marks the elevation for applyToLayout.
                    spec.applyElevation = true;
                    spec.elevation = array.getFloat(index, spec.elevation);
                    break;
                case 45:
                    // The rotation, scale, pivot and translation floats are copied as written.
                    // applyToLayout sets them on the view only on API 17 and up.
                    spec.rotationX = array.getFloat(index, spec.rotationX);
                    break;
                case 46:
                    spec.rotationY = array.getFloat(index, spec.rotationY);
                    break;
                case 47:
                    spec.scaleX = array.getFloat(index, spec.scaleX);
                    break;
                case 48:
                    spec.scaleY = array.getFloat(index, spec.scaleY);
                    break;
                case 49:
                    spec.transformPivotX = array.getFloat(index, spec.transformPivotX);
                    break;
                case 50:
                    spec.transformPivotY = array.getFloat(index, spec.transformPivotY);
                    break;
                case 51:
                    spec.translationX = array.getFloat(index, spec.translationX);
                    break;
                case 52:
                    spec.translationY = array.getFloat(index, spec.translationY);
                    break;
                case 53:
                    spec.translationZ = array.getFloat(index, spec.translationZ);
                    break;
                // The five creator attributes all arrive here and change nothing in spec.
                case 60:
                    StringBuilder unusedMessage = new StringBuilder();
                    StringBuilder unusedPrefix = unusedMessage.append("unused attribute 0x");
                    String unusedHex = Integer.toHexString(index);
                    unusedPrefix.append(unusedHex).append("   ").append(attributeCodes.get(index));
                    break;
                // Every other code, including unmapped indexes and codes 54 to 59, leaves spec
                // unchanged.
                default:
                    StringBuilder unknownMessage = new StringBuilder();
                    unknownMessage.append("Unknown attribute 0x");
                    String unknownHex = Integer.toHexString(index);
                    unknownMessage.append(unknownHex).append("   ").append(attributeCodes.get(index));
            }
        }
    }

    static {
        // Runs once at class load. SparseIntArray.append accepts keys in any order, so the listing
        // order here does not matter.
        attributeCodes = new SparseIntArray();
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintLeft_toLeftOf, 25);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintLeft_toRightOf, 26);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintRight_toLeftOf, 29);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintRight_toRightOf, 30);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintTop_toTopOf, 36);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintTop_toBottomOf, 35);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintBottom_toTopOf, 4);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintBottom_toBottomOf, 3);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintBaseline_toBaselineOf, 1);
        attributeCodes.append(R.styleable.ConstraintSet_layout_editor_absoluteX, 6);
        attributeCodes.append(R.styleable.ConstraintSet_layout_editor_absoluteY, 7);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintGuide_begin, 17);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintGuide_end, 18);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintGuide_percent, 19);
        attributeCodes.append(R.styleable.ConstraintSet_android_orientation, 27);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintStart_toEndOf, 32);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintStart_toStartOf, 33);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintEnd_toStartOf, 10);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintEnd_toEndOf, 9);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginLeft, 13);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginTop, 16);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginRight, 14);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginBottom, 11);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginStart, 15);
        attributeCodes.append(R.styleable.ConstraintSet_layout_goneMarginEnd, 12);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintVertical_weight, 40);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHorizontal_weight, 39);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHorizontal_chainStyle, 41);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintVertical_chainStyle, 42);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHorizontal_bias, 20);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintVertical_bias, 37);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintDimensionRatio, 5);
        // All five creator attributes share code 60.
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintLeft_creator, 60);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintTop_creator, 60);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintRight_creator, 60);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintBottom_creator, 60);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintBaseline_creator, 60);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginLeft, 24);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginRight, 28);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginStart, 31);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginEnd, 8);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginTop, 34);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_marginBottom, 2);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_width, 23);
        attributeCodes.append(R.styleable.ConstraintSet_android_layout_height, 21);
        attributeCodes.append(R.styleable.ConstraintSet_android_visibility, 22);
        attributeCodes.append(R.styleable.ConstraintSet_android_alpha, 43);
        attributeCodes.append(R.styleable.ConstraintSet_android_elevation, 44);
        attributeCodes.append(R.styleable.ConstraintSet_android_rotationX, 45);
        attributeCodes.append(R.styleable.ConstraintSet_android_rotationY, 46);
        attributeCodes.append(R.styleable.ConstraintSet_android_scaleX, 47);
        attributeCodes.append(R.styleable.ConstraintSet_android_scaleY, 48);
        attributeCodes.append(R.styleable.ConstraintSet_android_transformPivotX, 49);
        attributeCodes.append(R.styleable.ConstraintSet_android_transformPivotY, 50);
        attributeCodes.append(R.styleable.ConstraintSet_android_translationX, 51);
        attributeCodes.append(R.styleable.ConstraintSet_android_translationY, 52);
        attributeCodes.append(R.styleable.ConstraintSet_android_translationZ, 53);
        // Width and height default, max and min get codes 54 to 59. No case in loadAttributes
        // handles these, so they reach the default branch.
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintWidth_default, 54);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHeight_default, 55);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintWidth_max, 56);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHeight_max, 57);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintWidth_min, 58);
        attributeCodes.append(R.styleable.ConstraintSet_layout_constraintHeight_min, 59);
        // The android id maps to 38, which lets loadAttributes set viewId.
        attributeCodes.append(R.styleable.ConstraintSet_android_id, 38);
    }
}
