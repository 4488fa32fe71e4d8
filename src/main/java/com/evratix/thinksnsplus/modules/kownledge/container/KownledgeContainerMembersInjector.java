/*
 * Injects a chapter repository into a KownledgeContainerViewPagerFragment. Each injectMembers call
 * takes a fresh value from the provider and assigns it to the fragment's chapterRepository field.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeContainerMembersInjector
        implements MembersInjector<KownledgeContainerViewPagerFragment> {
    private final Provider<ChapterRepository> chapterRepositoryProvider;

    public KownledgeContainerMembersInjector(Provider<ChapterRepository> chapterRepositoryProvider) {
        assert chapterRepositoryProvider != null;
        this.chapterRepositoryProvider = chapterRepositoryProvider;
    }

    public static MembersInjector<KownledgeContainerViewPagerFragment> create(Provider<ChapterRepository> chapterRepositoryProvider) {
        return new KownledgeContainerMembersInjector(chapterRepositoryProvider);
    }

    @Override
    public void injectMembers(KownledgeContainerViewPagerFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.chapterRepository = chapterRepositoryProvider.get();
    }
}
