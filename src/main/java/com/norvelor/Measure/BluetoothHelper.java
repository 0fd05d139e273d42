/*
 * Static Bluetooth helpers. Two of them call the hidden pairing methods "setPin" and "createBond"
 * on a device by reflection, looked up on the given class. The third turns on the given adapter
 * when it is off. Reflection errors are passed to the caller.
 */
package com.norvelor.Measure;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 蓝牙辅助类
 */
public class BluetoothHelper {
    public static boolean autoBond(Class btClass, BluetoothDevice btDevice, String strPin)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The lookup needs a public setPin(byte[]) on btClass, or NoSuchMethodException is thrown.
        Method autoBondMethod = btClass.getMethod("setPin", byte[].class);
        // The PIN becomes bytes in the platform's default charset.
        Boolean result = (Boolean) autoBondMethod.invoke(btDevice, new Object[] {strPin.getBytes()});
        return result;
    }

    public static boolean createBond(Class btClass, BluetoothDevice btDevice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    public void initBlueTooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 打开蓝牙设备
     */
    public static void openBluetooth(BluetoothAdapter mBluetoothAdapter) {
        // A null adapter means the device has no Bluetooth, so nothing happens. enable() is only
        // called when the adapter is off, and it only asks for the change.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }
}
