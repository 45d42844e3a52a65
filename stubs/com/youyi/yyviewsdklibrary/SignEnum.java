package com.youyi.yyviewsdklibrary;

/**
 * Stands in for the maker's yyviewsdklibrary SignEnum: the signatures YYSDK.isRightSign checks for.
 */
public enum SignEnum {
    telvalix
}
