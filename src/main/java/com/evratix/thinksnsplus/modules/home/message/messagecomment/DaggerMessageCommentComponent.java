/*
 * Builds and injects the presenter of the received comments screen. The builder collects the app
 * component and the view, and the constructor wraps presenter creation in a DoubleCheck provider,
 * so one component builds at most one presenter, on its first get. inject hands that provider to
 * the activity injector.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageCommentComponent implements MessageCommentComponent {
  private final Provider<MessageCommentPresenter> presenterProvider;

  private DaggerMessageCommentComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final MessageCommentContract.View view = builder.view;
    // The presenter gets a new MessageRepository from the app component's service manager, then
    // its application and injected methods, in that order.
    this.presenterProvider = DoubleCheck.provider(() -> {
      MessageCommentPresenter presenter = new MessageCommentPresenter(view, new MessageRepository(appComponent.serviceManager()));
      BasePresenterMembersInjector.injectApplication(presenter, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MessageCommentActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private MessageCommentContract.View view;

    private Builder() {
    }

    public MessageCommentComponent build() {
      // Both setters must be called; their checkNotNull already rejects null arguments, so this
      // catches a setter that was skipped.
      if (appComponent == null || view == null) {
        throw new IllegalStateException("AppComponent and view must be set");
      }
      return new DaggerMessageCommentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MessageCommentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
