/*
 * Rebuilds the model list whenever the loaded models change. It creates a new AgingModelAdapter
 * with the list, the currently selected model and a ModelPickHandler for clicks.
 */
package org.greenrobot.aging.fragment;

import ui.adapters.AgingModelAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.greenrobot.aging.model.AgingModel;

import kotlin.Unit;

final class ModelsLoadedCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onModelsChanged(List list) {
        // A null list, meaning nothing is loaded yet, leaves the current adapter in place.
        if (list != null) {
            // The selection is read at rebuild time, so the new adapter starts from the current
            // choice, which may be null.
            AgingModel model = (AgingModel) ModelSelectFragment.modelViewModelOf(fragment).getSelectedModel().getValue();
            ModelSelectFragment.bindingOf(fragment).modelsRV
                    .setAdapter(new AgingModelAdapter(model, list, new ModelPickHandler(fragment)));
        }
    }

    @Override
    public Object invoke(Object obj) {
        onModelsChanged((List) obj);
        return Unit.INSTANCE;
    }

    ModelsLoadedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
