package nz.co.garlerex.android.movie.abc.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;

/**
 * A fragment that is registered on the event bus while it has a view, so its subscriber methods
 * get the bus events.
 */
public class VistaBusFragment extends VistaFragment {

    @Inject
    private BusInterface bus;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView, so a recreated view registers only once.
        bus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
    }
}
