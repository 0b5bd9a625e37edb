/*
 * Top-level holder that ties a list of Results items to the next and weburl strings. Results in
 * turn hold Media lists, which reach the per-format classes; nothing here is validated.
 */
package com.elrevik.common.models.gif;

import java.util.List;

public class GifyFromTenor {
    private String next;
    private List<Results> results;
    private String weburl;

    public String getNext() {
        return next;
    }

    public List<Results> getResults() {
        return results;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
