package com.altelor.photoframes.village;

// The query a downloadable fonts provider answers: the family by name.
class FontQuery {
    final String family;

    FontQuery(String family) {
        this.family = family;
    }

    String build() {
        return "name=" + family;
    }
}
