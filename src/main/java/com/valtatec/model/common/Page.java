package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a search result: total is the count of all matches, data holds this page's items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page<T> {

    public long total;
    public List<T> data;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
