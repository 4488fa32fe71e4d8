/*
 * Completes a CreateQAPresenter after construction by supplying three dependencies. The
 * Application and BaseDynamicRepository go through the shared helpers that also serve other
 * presenters, while a QARepository is assigned straight into the presenter's qaRepository field.
 * The providers come from the CreateQA component, where the QARepository is itself built with a
 * QAClient.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateQAPresenter_MembersInjector implements MembersInjector<CreateQAPresenter> {

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    private final Provider<QARepository> qaRepositoryProvider;

    public CreateQAPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<QARepository> qaRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert qaRepositoryProvider != null;
        this.qaRepositoryProvider = qaRepositoryProvider;
    }

    public static MembersInjector<CreateQAPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<QARepository> qaRepositoryProvider) {
        return new CreateQAPresenter_MembersInjector(
                applicationProvider, repositoryProvider, qaRepositoryProvider);
    }

    @Override
    public void injectMembers(CreateQAPresenter instance) {
        // A null presenter is rejected before any dependency is resolved.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The application goes first, then injectMethods, then the dynamic repository, and the QA
        // repository last.
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
        // Unlike the other two, this provider is resolved here, with one get() per injection; the
        // field must stay package-visible for this direct write.
        instance.qaRepository = qaRepositoryProvider.get();
    }
}
