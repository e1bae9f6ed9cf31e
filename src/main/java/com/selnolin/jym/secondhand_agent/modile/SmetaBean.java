/*
 * Holds one list entry with three String fields (url, panorama flag and panorama url) and is used
 * in the house records' smeta lists. Implementing Serializable lets it pass through Java object
 * serialization, which works because every field is a String.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.io.Serializable;

public class SmetaBean implements Serializable{

    private String url;
    private String is_panorama;
    private String panorama_url;

    public String getIs_panorama() {
        return is_panorama;
    }

    public void setIs_panorama(String is_panorama) {
        this.is_panorama = is_panorama;
    }

    public String getPanorama_url() {
        return panorama_url;
    }

    public void setPanorama_url(String panorama_url) {
        this.panorama_url = panorama_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
