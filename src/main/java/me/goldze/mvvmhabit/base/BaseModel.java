package me.goldze.mvvmhabit.base;

/**
 * Base of the data layers a view model works on (ApiRepository extends it).
 */
public class BaseModel {
}
