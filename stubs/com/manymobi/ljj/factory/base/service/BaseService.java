// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.factory.base.service;

import android.app.Application;

/**
 * A service made by ObjectFactory: one instance per application, set up with the application
 * given to ObjectFactory.init before it is handed out.
 */
public interface BaseService {
    void init(Application application);
}
