/*
 * ImageView with the theme's borderless selectable background that fades when disabled.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

public final class SelectableImageView extends ImageView {
	public SelectableImageView(Context context) {
		super(context);
		// An attribute of this name in the app's own package is preferred. getIdentifier returns 0
		// when there is none, and then the framework attribute is used.
		final int attrId = this.getContext().getResources().getIdentifier(
				"selectableItemBackgroundBorderless", "attr", this.getContext().getPackageName());
		final int defaultAttrId = attrId != 0 ?
				attrId : android.R.attr.selectableItemBackgroundBorderless;

		TypedValue typedValue = new TypedValue();
		getContext().getTheme().resolveAttribute(defaultAttrId, typedValue, true);
		setBackgroundResource(typedValue.resourceId);
	}

	@Override
	public final void setEnabled(boolean z) {
		super.setEnabled(z);
		// Enabled views are fully opaque; disabled ones are drawn at 10% opacity.
		setAlpha(z ? 1.f : 0.1f);
	}
}
