/*
 * Three food kinds whose ordinals index FoodCalorieInfo's arrays.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

public enum FoodType
{
    IceCream, Coke, Hamburg;

    private FoodType()
    {
    }
}
