package com.dradalix.lessons;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import android.net.Uri;

/**
*
* @description: <h1>Send GET Method to the server</h1> 
*/
public class SendMethod 
{
	/**
	 * Blocks on network I/O, so call it off the main thread.
	 */
	public String sendUserData(String userEmail)throws Exception
	{
		BufferedReader in = null;
		String data = null;
		HttpClient client = new DefaultHttpClient();
		try 
		{
			// create the URL along with php file to be called				
			URI website = new URI(MainActivity.getServer() + "apkUsers.php?&email="+Uri.encode(userEmail));	
			// send user input data with GET method
			HttpGet request = new HttpGet();
			request.setURI(website);
			// capture response
			HttpResponse response = client.execute(request);

			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String l = "";	
			String nl = System.getProperty("line.separator");

			while ((l = in.readLine()) != null) 
			{
				// Every line gets a separator, the last one too, so "ok" comes back as "ok\n".
				sb.append(l + nl);	
			}	
			// Closed again in finally, where a second close of a BufferedReader has no effect.
			in.close();	
			data = sb.toString();
		}
		finally
		{
			// If the request fails before the reader exists, the exception propagates.
			if (in != null)
			{
				try
				{
					in.close();
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}
		return data;
	}
}
