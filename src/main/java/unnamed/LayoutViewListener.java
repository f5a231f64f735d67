package unnamed;

import android.view.View;

import com.urbanairship.android.layout.util.a$a;

/**
 * Forwards view and position change events to helpers that act on the layout model.
 */
public final class LayoutViewListener implements ViewCallbacks.ChangeListener, com.urbanairship.android.layout.view.g.b, com.urbanairship.android.layout.view.h.c {
   public final LayoutModel layout;

   public LayoutViewListener(LayoutModel layout) {
      this.layout = layout;
   }

   public final void a(View view, boolean value) {
      a$a.e(this.layout, view, value);
   }

   @Override
   public final void onChanged(int position, boolean value) {
      com.urbanairship.android.layout.util.d.e(this.layout, position, value);
   }
}
