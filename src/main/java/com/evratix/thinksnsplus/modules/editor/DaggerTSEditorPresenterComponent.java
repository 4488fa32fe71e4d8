/*
 * Wires the rich-text editor screen. The builder collects a TSEditorPresenterModule and the
 * AppComponent, and the constructor turns them into a presenter factory. inject hands that factory
 * to the activity through BaseActivityInjector. Each presenter is built from the module's contract
 * view, then receives the Application and its injected methods, in that order.
 */
package com.evratix.thinksnsplus.modules.editor;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTSEditorPresenterComponent implements TSEditorPresenterComponent {
    /**
     * This provider is not wrapped in DoubleCheck, so every get() builds a fresh
     * TSEditorPresenter.
     */
    private Provider<TSEditorPresenter> presenterProvider;

    private DaggerTSEditorPresenterComponent(Builder builder) {
        // Application() is read lazily on each get. A null result throws NullPointerException with
        // this message instead of reaching the presenter.
        final Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(builder.appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
        final TSEditorPresenterModule module = builder.module;
        this.presenterProvider = (Factory<TSEditorPresenter>) () -> {
            TSEditorPresenter presenter = new TSEditorPresenter(module.provideContractView());
            BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
            BasePresenterMembersInjector.injectMethods(presenter);
            return presenter;
        };
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TSEditorActivity activity) {
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private TSEditorPresenterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public TSEditorPresenterComponent build() {
            // Both dependencies are required. Calling build() before tSEditorPresenterModule(...)
            // or appComponent(...) fails here with IllegalStateException instead of at injection
            // time.
            if (module == null) {
                throw new IllegalStateException(TSEditorPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTSEditorPresenterComponent(this);
        }

        public Builder tSEditorPresenterModule(TSEditorPresenterModule module) {
            // The setters reject null at once, so a null module fails at this call, not later in
            // build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
