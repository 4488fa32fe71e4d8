/*
 * Builds the audio picker's presenter from a ChooseAudioListPresenterModule and the AppComponent,
 * and injects it into ChooseAudioListActivity through BaseActivityInjector. The builder must
 * receive both dependencies before build(). The constructor then wraps a factory that creates the
 * presenter from the module's contract view, injects the Application and the injected methods, and
 * caches the result.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseAudioListPresenterComponent implements ChooseAudioListPresenterComponent {
    private Provider<ChooseAudioListPresenter> presenterProvider;

    private DaggerChooseAudioListPresenterComponent(Builder builder) {
        // Application() is read on each call, and a null result throws NullPointerException with
        // the given message.
        final Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(builder.appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
        final ChooseAudioListPresenterModule module = builder.module;
        // @FragmentScoped：一个组件只有一个 presenter
        this.presenterProvider = DoubleCheck.provider((Factory<ChooseAudioListPresenter>) () -> {
            ChooseAudioListPresenter presenter = new ChooseAudioListPresenter(module.provideContractView());
            BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
            BasePresenterMembersInjector.injectMethods(presenter);
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChooseAudioListActivity activity) {
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private ChooseAudioListPresenterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public ChooseAudioListPresenterComponent build() {
            // A missing module or AppComponent fails here with IllegalStateException; the setters
            // below already reject null arguments.
            if (module == null) {
                throw new IllegalStateException(ChooseAudioListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChooseAudioListPresenterComponent(this);
        }

        public Builder chooseAudioListPresenterModule(ChooseAudioListPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
