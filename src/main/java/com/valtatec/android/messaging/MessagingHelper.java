package com.valtatec.android.messaging;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.message.MtMessage;

import org.springframework.util.StringUtils;

public final class MessagingHelper {

  public static String receivePrefix = "receive:";

  public static String normalizeChannel(String paramString) {

    if (paramString != null) {

      paramString = paramString.trim().toLowerCase();
      if (!paramString.startsWith(receivePrefix)) {

        try
        {

        	boolean isTagChannel = isTagChannel(paramString);
        	StringBuilder builder = new StringBuilder();

        	if (isTagChannel) {
        		builder.append("tags:");
        	} else {
        		builder.append("public:");
        	}

        	builder.append(paramString);

        	paramString = builder.toString();

        } catch (Exception e) {
        	ToastLogUtil.logException("MessagingHelper", e);
        }
      }
    }

    return paramString;
  }

  public static String addReceivePrefix(String str)
  {
    String result;
    if (isTagChannel(str)) {
      result = str;
    } else {
      result = receivePrefix + str;
    }
    return result;
  }

  public static boolean isTagChannel(String str)
  {
    boolean result = (str != null) && (str.trim().startsWith("#"));

    return result;
  }
  
  public static String stripNamespace(String channel)
  {
    if (StringUtils.startsWithIgnoreCase(channel, "tags:")) {
      channel = channel.replaceFirst("tags:", "");
    } else if (StringUtils.startsWithIgnoreCase(channel, "public:")) {
      channel = channel.replaceFirst("public:", "");
    } else if (!StringUtils.startsWithIgnoreCase(channel, receivePrefix)) {
      ToastLogUtil.logError("MessagingHelper", "Some unknown namespace found", channel);
    }
    return channel;
  }
  
  public static boolean isLocationMessage(MtMessage paramMtMessage)
  {
    return (paramMtMessage != null) && ("1".equals(paramMtMessage.type)) && (paramMtMessage.latitude != null)
    		&& (paramMtMessage.longitude != null);
  }
  
  public static boolean isTextMessage(MtMessage paramMtMessage)
  {
    return (paramMtMessage != null) && ("2".equals(paramMtMessage.type)) && (ValidationUtil.isNotBlank(paramMtMessage.message));
  }
  
  public static boolean hasUser(MtMessage paramMtMessage)
  {
    return (paramMtMessage != null) &&
      (!ValidationUtil.isBlank(paramMtMessage.getUser())) && (paramMtMessage.time != null)
      && (!ValidationUtil.isBlank(paramMtMessage.time.toString()));
  }
}
