/*
 * Dialog that removes an existing PIN or creates a new one, chosen by
 * PinCodeManager.isPinCodeEnabled. PinCodeInput reports each entry to onInputPin. With a PIN
 * enabled, an entry that passes the check clears the PIN. Otherwise two equal entries set it.
 * Either success finishes the host activity. Calls must come in lifecycle order: onCreateView
 * finds the forget-PIN view, onActivityCreated builds the input and wires that view, and onResume
 * then sets the hint and shows or hides the forget link.
 */
package com.norvelor.Common.Dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvelor.Common.View.PinCodeInput;
import com.norvelor.Common.View.PinInputListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;

public class PinCodeDialogFragment extends DialogFragment implements
		PinInputListener
{
	private View forgetPinView;
	/**
	 * First and second entries while creating a PIN. A null pinCode1 means the dialog is waiting
	 * for the first entry.
	 */
	private String pinCode1;
	private String pinCode2;
	PinCodeInput inputView;

	final void onForgetPin()
	{
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.forget_pin_code_title)
				.setMessage(R.string.forget_pin_code_msg)
				.setNegativeButton(R.string.confirm,
						new ForgetPinDialogListener(this)).show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		inputView = new PinCodeInput(getActivity(), this);
		inputView.reset();
		// The keypad is shown 200 ms later on the main looper through ShowInputRunnable, not at
		// once here.
		new Handler(getActivity().getMainLooper()).postDelayed(
				new ShowInputRunnable(this), 200);
		// forgetPinView is never null here, because onCreateView has already run and set it.
		forgetPinView.setOnClickListener(new ForgetPinClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_pin_code, null);
		forgetPinView = view.findViewById(R.id.forget_pin);
		return view;
	}
	
	@Override
	public void onInputPin(String pinCode)
	{
		if (PinCodeManager.isPinCodeEnabled(getActivity()))
		{
			if (PinCodeManager.checkPinCode(pinCode))
			{
				PinCodeManager.setPinCode(getActivity(), null);
				getActivity().finish();
				Toast.makeText(getActivity(), "删除密码成功", Toast.LENGTH_SHORT).show();
			} else
			{
				inputView.reset();
				inputView.setHint(R.string.pin_code_err);
			}
		} else
		{
			// Example: entering 1234 and then 1234 saves 1234. Entering 1234 and then 1235 clears
			// both fields and starts again from the first entry.
			if (pinCode1 == null)
			{
				pinCode1 = pinCode;
				inputView.reset();
				inputView.setHint(R.string.set_pin_code_hint_2);
			} else if (pinCode2 == null)
			{
				pinCode2 = pinCode;
				if (pinCode1.equals(pinCode2))
				{
					PinCodeManager.setPinCode(getActivity(), pinCode1);
					PinCodeManager.skipOnce();
					PinCodeManager.disableForceCheckPin();
					inputView.reset();
					getActivity().finish();
					Toast.makeText(getActivity(), "创建密码成功", Toast.LENGTH_SHORT).show();
				} else
				{
					pinCode1 = null;
					pinCode2 = null;
					inputView.reset();
					inputView.setHint(R.string.error_pin_code_hint);
				}
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// inputView exists by now, because onActivityCreated always runs before onResume.
		if (PinCodeManager.isPinCodeEnabled(getActivity()))
		{
			forgetPinView.setVisibility(View.VISIBLE);
			inputView.setHint(R.string.pincode_empay);
		} else
		{
			inputView.setHint(R.string.pin_code_hint);
			forgetPinView.setVisibility(View.GONE);
		}
	}

}
