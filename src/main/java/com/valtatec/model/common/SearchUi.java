/*
 * Bean of search request fields. limit(Integer) sets limit and returns this so calls can chain.
 * With no NON_NULL rule, null fields are still written.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchUi {


    //Limit.
    public Integer limit = null;
    public String sort = null;
    public String dir = null;
    public Long start = null;
    public List<Map<String, Object>> filter = null;
    public String columns = null;
    public String spearator = null;

    public String dateFields = null;

    public SearchUi limit(Integer limit) {
        this.limit = limit;
        return this;
    }
}
