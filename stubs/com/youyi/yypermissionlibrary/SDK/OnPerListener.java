package com.youyi.yypermissionlibrary.SDK;

/**
 * Stands in for the maker's yypermissionlibrary OnPerListener: the answer to a permission request.
 */
public interface OnPerListener {
    void result(boolean isSuccess, String successStr);
}
