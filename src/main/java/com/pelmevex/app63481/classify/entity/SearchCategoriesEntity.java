package com.pelmevex.app63481.classify.entity;

import java.io.Serializable;

/**
 * Server data of search categories, parsed by fastjson.
 */
public class SearchCategoriesEntity implements Serializable {
}
