package com.valtatec.android.messaging;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.message.MtMessage;

import org.springframework.util.StringUtils;

public final class MessagingHelper {

  public static String receivePrefix = "receive:";

  public static String normalizeChannel(String channel) {

    if (channel != null) {

      channel = channel.trim().toLowerCase();
      if (!channel.startsWith(receivePrefix)) {

        try
        {

        	boolean isTagChannel = isTagChannel(channel);
        	StringBuilder builder = new StringBuilder();

        	if (isTagChannel) {
        		builder.append("tags:");
        	} else {
        		builder.append("public:");
        	}

        	builder.append(channel);

        	channel = builder.toString();

        } catch (Exception e) {
        	ToastLogUtil.logException("MessagingHelper", e);
        }
      }
    }

    return channel;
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
  
  public static boolean isLocationMessage(MtMessage message)
  {
    return (message != null) && ("1".equals(message.type)) && (message.latitude != null)
    		&& (message.longitude != null);
  }
  
  public static boolean isTextMessage(MtMessage message)
  {
    return (message != null) && ("2".equals(message.type)) && (ValidationUtil.isNotBlank(message.message));
  }
  
  public static boolean hasUser(MtMessage message)
  {
    return (message != null) &&
      (!ValidationUtil.isBlank(message.getUser())) && (message.time != null)
      && (!ValidationUtil.isBlank(message.time.toString()));
  }
}
