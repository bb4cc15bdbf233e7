// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.service.api.base;

/**
 * The service base under this name.
 */
public interface BaseService extends com.manymobi.ljj.factory.base.service.BaseService {
}
