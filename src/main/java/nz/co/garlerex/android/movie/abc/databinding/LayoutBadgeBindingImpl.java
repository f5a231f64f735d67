/*
 * Implements the badge binding by recording each setter call as a bit in mDirtyFlags and writing
 * to the views only when executeBindings runs. Each setter stores its value, sets its bit under
 * the object lock, reports the change with notifyPropertyChanged and asks the base class to
 * schedule a rebind. executeBindings then takes and clears the flags in one locked step and
 * updates only the views whose bit, or the all-bit, is set. setVariable lets generic callers reach
 * the same setters by numeric id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class LayoutBadgeBindingImpl extends LayoutBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array, in the order the private
        // constructor reads them: container, icon, text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers data binding used to find these views; setRootTag
        // then marks the root as belonging to this binding.
        this.badgeContainer.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Starts from the all-bit, so the first executeBindings writes every view even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 alone already matches every mask
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged; any other id
        // leaves everything untouched and returns false.
        if (27 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (73 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (60 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the view updates
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable Icon = mIcon;
        boolean Visible = mVisible;
        String Text = mText;
        boolean iconNotNull = false;

        // Each mask pairs one field bit with the all-bit 0x8: 0x9 for icon, 0xa for visible, 0xc
        // for text. Example: after invalidateAll the flags are 0x8 and all three blocks run; after
        // only setText the flags are 0x4 and only the text block runs.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (Icon) != (null)
                iconNotNull = (Icon) != (null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            Bindings.bindVisibility(this.badgeContainer, Visible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon view's visibility follows whether an icon is set, separately from the
            // container, which follows mVisible.
            Bindings.bindVisibility(this.badgeIcon, iconNotNull);
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, Icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, Text);
        }
    }
    // dirty flags: 0x1L icon, 0x2L visible, 0x4L text, 0x8L all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
