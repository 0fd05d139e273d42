/*
 * Thread subclass that only keeps the EyeTable passed to its constructor.
 */
package com.norvelor.Measure.vision;

public class EyeTableThread extends Thread
{
  final EyeTable eyeTable;
  
  public EyeTableThread(EyeTable table)
  {
    eyeTable = table;
  }
}
