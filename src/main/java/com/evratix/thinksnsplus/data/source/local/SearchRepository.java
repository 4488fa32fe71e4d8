package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class SearchRepository {

    @Inject
    public SearchRepository(Application application) {
    }
}
