package com.nordenor.db;

import com.nordenor.model.Categories;

import java.util.List;

/**
 * Data access for the categories table.
 */
public interface CategoriesDao {

    public void insertCategories(List<Categories> categories);

    public io.reactivex.Flowable<List<Categories>> getAllCategories();

    void deleteAll();

    public void setUserSelected(int categoryId);
}
