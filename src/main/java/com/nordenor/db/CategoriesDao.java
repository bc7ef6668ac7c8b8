/*
 * Data-access contract for stored categories: bulk insert, a stream of all categories, delete all,
 * and marking one category selected by its id.
 */
package com.nordenor.db;

import com.nordenor.model.Categories;

import java.util.List;

import io.reactivex.Flowable;

public interface CategoriesDao {

    public void insertCategories(List<Categories> categories);

    public Flowable<List<Categories>> getAllCategories();

    void deleteAll();

    public void setUserSelected(int categoryId);
}
