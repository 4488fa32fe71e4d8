/*
 * Fills the injectable fields of a SendCertificationPresenter after construction. injectMembers
 * works in a fixed order. The shared BasePresenterMembersInjector and AppPresenterInjector helpers
 * first set the Application, run the base method injection and set the dynamic repository. The
 * presenter's own two repository fields are set last. Each provider is queried once per injection.
 * The static injectX helpers set a single field on their own.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CertificationRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCertificationPresenterMembersInjector implements MembersInjector<SendCertificationPresenter> {
    private final Provider<Application> application;

    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    /**
     * This provider, despite its name, supplies the presenter's certificationRepository field.
     */
    private final Provider<CertificationRepository> userRepository;

    /**
     * This provider supplies the presenter's upLoadRepository field.
     */
    private final Provider<UpLoadRepository> dataRepository;

    public SendCertificationPresenterMembersInjector(
            Provider<Application> application, Provider<BaseDynamicRepository> baseDynamicRepository, Provider<CertificationRepository> userRepository, Provider<UpLoadRepository> dataRepository) {
        assert application != null;
        this.application = application;
        assert baseDynamicRepository != null;
        this.baseDynamicRepository = baseDynamicRepository;
        assert userRepository != null;
        this.userRepository = userRepository;
        assert dataRepository != null;
        this.dataRepository = dataRepository;
    }

    public static MembersInjector<SendCertificationPresenter> create(
            Provider<Application> application, Provider<BaseDynamicRepository> baseDynamicRepository, Provider<CertificationRepository> userRepository, Provider<UpLoadRepository> dataRepository) {
        return new SendCertificationPresenterMembersInjector(application, baseDynamicRepository, userRepository, dataRepository);
    }

    @Override
    public void injectMembers(SendCertificationPresenter instance) {
        // A null target fails fast with a NullPointerException, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are injected before the subclass fields, in the same order Dagger
        // uses, so base state exists when the presenter's own fields arrive.
        BasePresenterMembersInjector.injectApplication(instance, application);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
        instance.certificationRepository = userRepository.get();
        instance.upLoadRepository = dataRepository.get();
    }

    /**
     * Sets certificationRepository alone, by calling get() on the given provider once.
     */
    public static void injectUserRepository(SendCertificationPresenter instance, Provider<CertificationRepository> userRepositoryProvider) {
        instance.certificationRepository = userRepositoryProvider.get();
    }

    /**
     * Sets upLoadRepository alone, by calling get() on the given provider once.
     */
    public static void injectDataRepository(SendCertificationPresenter instance, Provider<UpLoadRepository> dataRepositoryProvider) {
        instance.upLoadRepository = dataRepositoryProvider.get();
    }
}
