package com.galvonex.custom.entity;

import java.util.List;

/**
 * One page of demo items, as the data source's loadMore emits it.
 */
public class DemoEntity {
    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public static class ItemsEntity {
        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
