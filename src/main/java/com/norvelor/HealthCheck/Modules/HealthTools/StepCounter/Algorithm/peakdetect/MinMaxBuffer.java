/*
 * Ring buffer of Sample slots that decides whether a sample near the middle of the current window
 * is the window's maximum or minimum. addNorm overwrites the oldest slot. centerItem and
 * centerPeakType answer only once the buffer has filled; before that they return null and NONE.
 * Slots are allocated once and reused, so a returned Sample changes when its slot is written
 * again.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public class MinMaxBuffer {
    private int                 _bufferSize;
    private int                 _bufferSizeHalf;
    /**
     * Next slot to write; once the buffer is full it also holds the oldest sample.
     */
    private int                 _bufferIndex;
    private int     _queueSize;
    private Sample   _buffer[];

  
    
    public MinMaxBuffer(int bufferSize){
        this._bufferSize = bufferSize;
        this._bufferSizeHalf = this._bufferSize / 2;
        
        this._buffer = new Sample[this._bufferSize];
        this._bufferIndex = 0;
        for (int i = 0; i < this._bufferSize; i++)
        {
        	this._buffer[i] = new Sample();
        }
        this._queueSize = 0;
    }
    
    public void addNorm (float norm, long time) {
    	Sample item = this._buffer[this._bufferIndex];
        item.value = norm;
        item.time = time;
        
        if (this._queueSize < this._bufferSize) {
        	this._queueSize++;
        }
        
        this._bufferIndex++;
        if (this._bufferIndex >= this._bufferSize)
        {
        	this._bufferIndex = 0;
        }
    }
    
    public Sample centerItem () {
    	if (this.isFull()) 
        {
            // bufferSize / 2 slots back from the write position; with size 9, that slot has three
            // newer and five older samples.
            int centerIndex = this._bufferIndex - this._bufferSizeHalf;
            if (centerIndex < 0) {
                centerIndex += this._bufferSize;
            }
            
            return this._buffer[centerIndex];
        }
        else
        {
            return null;
        }
    }
    
    public PeakType centerPeakType () {
      
        boolean maxCheck = false;
        boolean minCheck = false;
        
        int centerIndex = 0;
        float centerValue = 0.0f;
        if (this.isFull()) {
            centerIndex = this._bufferIndex - _bufferSizeHalf;
            
            if (centerIndex < 0) {
                centerIndex += this._bufferSize;
            }
            
            centerValue = this._buffer[centerIndex].value;
            
            maxCheck = true;
            minCheck = true;
            // Comparisons are strict, so ties clear neither flag. A window of equal values reports
            // UP because the maximum test is checked first.
            for (int j = 0; j < this._bufferSize; j++) {
            	if (j != centerIndex) {

            		Sample item = this._buffer[j];
            		
                    if (item.value > centerValue) {
                        maxCheck = false;
                    }
                    else if (item.value < centerValue)
                    {
                        minCheck = false;
                    }
              }
            }
        }
        
        if (maxCheck)
        {
            return PeakType.UP;
        }
        else if (minCheck)
        {
            return PeakType.DOWN;
        }

        return PeakType.NONE;
    }
    
    
    public boolean isFull () {
    	return (this._queueSize == this._bufferSize);
    }
    
    /**
     * Only the fill count is cleared; the write position and old values stay. Nothing is reported
     * again until bufferSize new samples arrive.
     */
    public void reset () {
    	this._queueSize = 0;
    }
}
